/*
 * Generic MyBatis-Plus CRUD for SmartDepartment rows; the tests insert and read departments
 * through it directly.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartDepartment;

import org.springframework.stereotype.Repository;

@Repository
public interface SmartDepartmentMapper extends BaseMapper<SmartDepartment> {
}

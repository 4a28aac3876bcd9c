/*
 * Generic MyBatis-Plus CRUD for SmartVisitor rows; SmartVisitorServiceImpl queries it by code.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartVisitor;

import org.springframework.stereotype.Repository;

@Repository
public interface SmartVisitorMapper extends BaseMapper<SmartVisitor> {
}

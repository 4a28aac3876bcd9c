/*
 * Generic MyBatis-Plus CRUD for SmartTimeGroup rows, with no custom queries added.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartTimeGroup;

import org.springframework.stereotype.Repository;

@Repository
public interface SmartTimeGroupMapper extends BaseMapper<SmartTimeGroup> {
}

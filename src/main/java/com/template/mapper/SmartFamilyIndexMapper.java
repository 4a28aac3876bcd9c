/*
 * Spring-registered MyBatis-Plus mapper that inherits generic CRUD queries for SmartFamilyIndex
 * rows from BaseMapper.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartFamilyIndex;

import org.springframework.stereotype.Repository;

@Repository
public interface SmartFamilyIndexMapper extends BaseMapper<SmartFamilyIndex> {
}

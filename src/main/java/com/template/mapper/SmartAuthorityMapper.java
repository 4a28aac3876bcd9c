/*
 * Generic MyBatis-Plus CRUD for SmartAuthority rows, found by the mapper scan of this package.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.template.model.pojo.SmartAuthority;

import org.springframework.stereotype.Repository;

@Repository
public interface SmartAuthorityMapper extends BaseMapper<SmartAuthority> {
}

/*
 * Service contract for authority rows: the generic IService CRUD plus a list lookup driven by a
 * QueryWrapper the caller builds, so the caller decides every condition.
 */
package com.template.services;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartAuthority;

import java.util.List;

public interface SmartAuthorityService extends IService<SmartAuthority> {
    /**
     * 按条件查询权限
     *
     * @param queryWrapper
     * @return
     */
    List<SmartAuthority> getAuthorByKey(QueryWrapper<SmartAuthority> queryWrapper);
}

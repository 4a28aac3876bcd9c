/*
 * Implements the authority lookup by passing the caller's wrapper straight to the mapper, so the
 * conditions set there make up the whole query.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartAuthorityMapper;
import com.template.model.pojo.SmartAuthority;
import com.template.services.SmartAuthorityService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmartAuthorityServiceImpl extends ServiceImpl<SmartAuthorityMapper, SmartAuthority> implements SmartAuthorityService {

    @Autowired
    private SmartAuthorityMapper smartAuthorityMapper;

    @Override
    public List<SmartAuthority> getAuthorByKey(QueryWrapper<SmartAuthority> queryWrapper) {
        // A null wrapper makes selectList return every row, and no match yields an empty list
        // rather than null.
        List<SmartAuthority> result = smartAuthorityMapper.selectList(queryWrapper);
        return result;
    }
}

/*
 * Finds a visitor by exact code with a single-row select on the code column.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartVisitorMapper;
import com.template.model.pojo.SmartVisitor;
import com.template.services.SmartVisitorService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmartVisitorServiceImpl extends ServiceImpl<SmartVisitorMapper, SmartVisitor> implements SmartVisitorService {

    @Autowired
    private SmartVisitorMapper smartVisitorMapper;

    @Override
    public SmartVisitor querySmartVisitorByCode(String code) {

        QueryWrapper<SmartVisitor> queryWrapper = new QueryWrapper<SmartVisitor>();
        // selectOne throws if more than one row has the same code, so codes must be unique. When
        // nothing matches, including for a code such as V-NONE, the method returns null.
        queryWrapper.eq("code", code);
        SmartVisitor result = smartVisitorMapper.selectOne(queryWrapper);
        return result;
    }
}

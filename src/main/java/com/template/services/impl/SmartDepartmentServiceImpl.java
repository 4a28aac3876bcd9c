/*
 * Provides department persistence on top of MyBatis-Plus: inserts and updates by primary key,
 * paged and list lookups filtered by name, single-row lookups by name with an optional parent, and
 * a name count. Each method builds a QueryWrapper and hands it to the injected mapper. It returns
 * the mapper's row count, entity or list unchanged. Conditional wrapper clauses drop a filter when
 * its argument is blank or null, so an empty name widens a query to every row instead of matching
 * nothing.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartDepartmentMapper;
import com.template.model.pojo.SmartDepartment;
import com.template.model.result.PageUtils;
import com.template.services.SmartDepartmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartDepartmentServiceImpl extends ServiceImpl<SmartDepartmentMapper, SmartDepartment> implements SmartDepartmentService {

    @Autowired
    private SmartDepartmentMapper smartDepartmentMapper;

    @Override
    public int insertSmartDepartment(SmartDepartment sa) {
        int result = smartDepartmentMapper.insert(sa);
        return result;
    }

    @Override
    public int updateSmartDepartment(SmartDepartment sa) {
        int result = smartDepartmentMapper.updateById(sa);
        return result;
    }

    @Override
    public PageUtils<SmartDepartment> queryPageSmartDepartments(int currentPage, int pageCount, String name) {

        Page<SmartDepartment> page = new Page<SmartDepartment>(currentPage, pageCount);

        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<SmartDepartment>();
        // The first argument gates the clause: a null or whitespace-only name adds no condition,
        // and every department is paged.
        queryWrapper.like(StringUtils.hasText(name), "name", name);

        IPage<SmartDepartment> result = smartDepartmentMapper.selectPage(page, queryWrapper);

        return new PageUtils<SmartDepartment>(result);
    }

    @Override
    public int deleteSmartDepartmentById(int id) {
        int result = smartDepartmentMapper.deleteById(id);
        return result;
    }

    @Override
    public SmartDepartment getSmartById(int id) {
        SmartDepartment result = smartDepartmentMapper.selectById(id);
        return result;
    }

    @Override
    public SmartDepartment getSmartByName(String name) {

        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<SmartDepartment>();
        queryWrapper.eq(StringUtils.hasText(name), "name", name);
        SmartDepartment result = smartDepartmentMapper.selectOne(queryWrapper);
        return result;
    }

    @Override
    public SmartDepartment getSmartByName(String name, Integer parentId) {

        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<SmartDepartment>();
        queryWrapper.eq(StringUtils.hasText(name), "name", name);
        // A null parentId leaves the parent out and narrows only by name; with both set, the same
        // name may exist under different parents.
        queryWrapper.eq(parentId != null, "parent_id", parentId);
        SmartDepartment result = smartDepartmentMapper.selectOne(queryWrapper);
        return result;
    }

    @Override
    public List<SmartDepartment> getSmartsByName(String name) {

        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<SmartDepartment>();
        // Unlike the exact lookups, this uses LIKE and returns every partial match, or all rows if
        // the name is blank.
        queryWrapper.like(StringUtils.hasText(name), "name", name);
        List<SmartDepartment> result = smartDepartmentMapper.selectList(queryWrapper);
        return result;
    }

    @Override
    public int existDataByName(String name) {

        QueryWrapper<SmartDepartment> queryWrapper = new QueryWrapper<SmartDepartment>();
        queryWrapper.eq(StringUtils.hasText(name), "name", name);

        int existCount = smartDepartmentMapper.selectCount(queryWrapper);
        return existCount;
    }
}

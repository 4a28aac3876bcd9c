/*
 * Manages time group records. Batch insert and update go through the inherited ServiceImpl batch
 * helpers, while the reads and the delete by id list use the injected mapper. The batch methods
 * return the helper's success flag, and the delete returns the removed row count.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartTimeGroupMapper;
import com.template.model.pojo.SmartTimeGroup;
import com.template.services.SmartTimeGroupService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartTimeGroupServiceImpl extends ServiceImpl<SmartTimeGroupMapper, SmartTimeGroup> implements SmartTimeGroupService {

    @Autowired
    private SmartTimeGroupMapper smartTimeGroupMapper;


    @Override
    public boolean insertSmartTimeGroups(List<SmartTimeGroup> stgs) {

        // saveBatch is the inherited ServiceImpl helper; it writes the list in batches and returns
        // true when it succeeds.
        boolean result = this.saveBatch(stgs);
        return result;
    }

    @Override
    public boolean updateSmartTimeGroups(List<SmartTimeGroup> stgs) {

        boolean result = this.updateBatchById(stgs);
        return result;
    }

    @Override
    public List<SmartTimeGroup> queryTimeGroups() {
        // A null wrapper means no WHERE clause, so every time group is returned.
        List<SmartTimeGroup> result = smartTimeGroupMapper.selectList(null);
        return  result;
    }

    @Override
    public SmartTimeGroup queryTimeGroupById(Integer id) {
        SmartTimeGroup result = smartTimeGroupMapper.selectById(id);
        return result;
    }

    @Override
    public SmartTimeGroup queryTimeGroupByName(String name) {

        QueryWrapper<SmartTimeGroup> queryWrapper = new QueryWrapper<SmartTimeGroup>();
        // A blank name skips the filter, leaving selectOne to run over all rows.
        queryWrapper.eq(StringUtils.hasText(name), "name", name);
        SmartTimeGroup result = smartTimeGroupMapper.selectOne(queryWrapper);
        return result;
    }

    @Override
    public int deletedTimeGroupByIds(List<Integer> ids) {
        QueryWrapper<SmartTimeGroup> queryWrapper = new QueryWrapper<SmartTimeGroup>();
        // Removes every row whose id is in the list with a single delete statement.
        queryWrapper.in("id", ids);
        int result = smartTimeGroupMapper.delete(queryWrapper);
        return result;
    }
}

/*
 * Looks up and removes family index rows that link a parent phone to a student number. The queries
 * skip any blank argument, while the two deletes always apply their single filter. Results come
 * straight from the injected mapper.
 */
package com.template.services.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.template.mapper.SmartFamilyIndexMapper;
import com.template.model.pojo.SmartFamilyIndex;
import com.template.services.SmartFamilyIndexService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class SmartFamilyIndexServiceImpl extends ServiceImpl<SmartFamilyIndexMapper, SmartFamilyIndex> implements SmartFamilyIndexService {

    @Autowired
    private SmartFamilyIndexMapper smartFamilyIndexMapper;


    @Override
    public SmartFamilyIndex queryFamilyByPhoneCardNo(String phone, String cardNo) {

        QueryWrapper<SmartFamilyIndex> queryWrapper = new QueryWrapper<SmartFamilyIndex>();
        queryWrapper.eq(StringUtils.hasText(phone), "parent_phone", phone);
        queryWrapper.eq(StringUtils.hasText(cardNo), "student_no", cardNo);

        SmartFamilyIndex result = smartFamilyIndexMapper.selectOne(queryWrapper);
        return result;
    }

    @Override
    public List<SmartFamilyIndex> querySmartFamilyByCardNo(String cardNo) {

        QueryWrapper<SmartFamilyIndex> queryWrapper = new QueryWrapper<SmartFamilyIndex>();
        queryWrapper.eq(StringUtils.hasText(cardNo), "student_no", cardNo);
        // Sorting by index_data ascending gives callers a fixed order for a student's family
        // entries.
        queryWrapper.orderByAsc("index_data");
        List<SmartFamilyIndex> indexs = smartFamilyIndexMapper.selectList(queryWrapper);

        return indexs;
    }

    @Override
    public int deleteSmartFamilyByPhone(String phone) {

        QueryWrapper<SmartFamilyIndex> queryWrapper = new QueryWrapper<SmartFamilyIndex>();
        // The filter is unconditional here, so the delete is always restricted by parent_phone; it
        // returns the number of rows removed.
        queryWrapper.eq("parent_phone", phone);

        int result = smartFamilyIndexMapper.delete(queryWrapper);
        return result;
    }

    @Override
    public int deleteSmartFamilyByCardNo(String cardNo) {

        QueryWrapper<SmartFamilyIndex> queryWrapper = new QueryWrapper<SmartFamilyIndex>();
        queryWrapper.eq("student_no", cardNo);

        int result = smartFamilyIndexMapper.delete(queryWrapper);
        return result;
    }
}

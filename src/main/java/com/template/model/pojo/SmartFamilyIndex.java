/*
 * Row of smart_family_index that stores parentPhone and studentNo as text and indexData as an
 * integer position.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 家长与学生的关联顺序
 */
@Data
@TableName("smart_family_index")
public class SmartFamilyIndex {
    private String parentPhone;
    private String studentNo;
    private Integer indexData;
}

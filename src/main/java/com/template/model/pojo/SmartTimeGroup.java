/*
 * Row of smart_time_group holding only an integer id and a name.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 时间组
 */
@Data
@TableName("smart_time_group")
public class SmartTimeGroup {
    private Integer id;
    private String name;
}

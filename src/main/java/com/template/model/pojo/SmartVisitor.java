/*
 * Row of smart_visitor, looked up by code. The visitor QR test gets a code only between
 * visitorTime and visitorDeadline.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import lombok.Data;

/**
 * 访客
 */
@Data
@TableName("smart_visitor")
public class SmartVisitor {
    private Integer id;
    //访客code
    private String code;
    private String userPhone;
    //来访时间
    private Date visitorTime;
    //来访截止时间
    private Date visitorDeadline;
}

/*
 * Row of smart_user. By default MyBatis-Plus maps each camelCase field to a snake_case column, so
 * departmentId reads department_id. The tests read id right after insert, so insert fills it in.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 人员
 */
@Data
@TableName("smart_user")
public class SmartUser {
    private Integer id;
    private String name;
    private String cardNo;
    private String idCard;
    private Integer identityId;
    private Integer schoolClass;
    //部门ID
    private Integer departmentId;
    private String grade;
    private String phone;
    private String xwStudentUid;
    //是否注销（0:否 1:是）
    private Integer isCancel;
    private Integer isPush;
}

/*
 * Row of smart_authority keyed by userId. The tests show that a user with no such row is refused
 * the permission-filtered department tree.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 用户部门权限（部门id以逗号分隔，"1"为全部）
 */
@Data
@TableName("smart_authority")
public class SmartAuthority {
    private Integer userId;
    //只读权限部门
    private String departmentView;
    //管理权限部门
    private String departmentManage;
}

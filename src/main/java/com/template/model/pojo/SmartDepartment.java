/*
 * Row of smart_department. parentId chains rows into the department tree, and inserts through the
 * API fill bsDepartmentNo from the platform.
 */
package com.template.model.pojo;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 部门
 */
@Data
@TableName("smart_department")
public class SmartDepartment {
    private Integer id;
    //父部门id，0为顶级
    private Integer parentId;
    private String name;
    //外部能力平台部门编号
    private String bsDepartmentNo;
}

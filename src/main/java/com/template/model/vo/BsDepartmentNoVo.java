/*
 * Holds the platform's department number in department_no, a snake_case name that matches the JSON
 * key exactly.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 外部能力平台部门编号
 */
@Data
public class BsDepartmentNoVo {
    private String department_no;
}

/*
 * JSON body for renaming or moving a department. All three fields must be present, and a name made
 * only of spaces fails @NotBlank.
 */
package com.template.model.request;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class updateDepartmentRequest {

    // 数据ID
    @NotNull(message = "数据ID不能为空")
    private Integer id;

    // 部门名称
    @NotBlank(message = "部门名称不能为空")
    private String name;

    // 父部门ID（0为顶级）
    @NotNull(message = "父部门ID不能为空")
    private Integer parentId;
}

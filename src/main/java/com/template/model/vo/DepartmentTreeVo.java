/*
 * One node of the department tree, with children nesting further nodes. In the flat results of a
 * name search, the tests expect children to be left unset.
 */
package com.template.model.vo;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 部门树节点
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DepartmentTreeVo {
    private Integer id;
    private String name;
    private Integer parentId;
    //是否有管理权限（0:否 1:是）
    private Integer isManage;
    private List<DepartmentTreeVo> children;
}

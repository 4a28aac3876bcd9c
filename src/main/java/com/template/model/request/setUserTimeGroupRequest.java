/*
 * Assigns one time group to a list of user IDs, both validated as required.
 */
package com.template.model.request;

import java.util.List;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class setUserTimeGroupRequest {


    @NotEmpty(message = "学生ID集合不能为空")
    private List<Integer> ids;

    @NotNull(message = "时间组ID不能为空")
    private Integer timeGroupId;



}

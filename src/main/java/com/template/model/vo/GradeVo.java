/*
 * Row type of the paged SmartUserMapper.querySmartSecordPage query.
 */
package com.template.model.vo;

import lombok.Data;

@Data
public class GradeVo {
}

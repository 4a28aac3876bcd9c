/*
 * Row type that both SmartUserMapper warning queries return, paged and unpaged.
 */
package com.template.model.dto;

import lombok.Data;

@Data
public class WarningUserDto {
}

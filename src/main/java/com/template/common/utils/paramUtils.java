/*
 * Joins each field error's default message with commas, so a single failure yields exactly that
 * message, such as 部门名称不能为空.
 */
package com.template.common.utils;

import java.util.stream.Collectors;

import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;

public class paramUtils {
    /**
     * 拼接参数校验错误信息
     */
    public static String getParamError(BindingResult bindingResult) {
        return bindingResult.getFieldErrors().stream().map(FieldError::getDefaultMessage).collect(Collectors.joining(","));
    }
}

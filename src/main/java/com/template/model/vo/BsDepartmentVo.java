/*
 * Envelope of a platform reply: a status code, a message and the encoded data text.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 外部能力平台返回结果
 */
@Data
public class BsDepartmentVo {
    private Integer code;
    private String msg;
    //URL编码后的加密数据
    private String data;
}

/*
 * qrcode carries JSON text that the tests parse to read id, type and phone.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 二维码字符串
 */
@Data
public class BaseImageVo {
    private String qrcode;
}

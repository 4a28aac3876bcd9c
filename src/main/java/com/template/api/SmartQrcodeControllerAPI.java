/*
 * Declares the two QR code endpoints under /smartQrcode: an identity code looked up by a required
 * numeric userId, and a visitor code looked up by an optional visitorId string.
 */
package com.template.api;

import com.template.model.result.CommonResult;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 二维码接口
 */
@RequestMapping("/smartQrcode")
public interface SmartQrcodeControllerAPI {

    @GetMapping("/generateQrcode")
    CommonResult generateQrcode(@RequestParam("userId") int userId);

    @GetMapping("/visitorQrcode")
    CommonResult visitorQrcode(@RequestParam(value = "visitorId", required = false) String visitorId);
}

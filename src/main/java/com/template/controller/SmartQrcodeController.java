/*
 * Builds QR code content strings for a registered user's identity and for a visitor's pass. Each
 * endpoint loads the record and checks it. It then fills a QrcodeImageVo with id, type, phone and
 * the current time, serialises it with fastjson and wraps the text in BaseImageVo; no image is
 * drawn here. The visitor endpoint carries PassToken and issues a code only inside the visit
 * window.
 */
package com.template.controller;

import com.alibaba.fastjson.JSON;
import com.template.annotation.DESRespondSecret;
import com.template.annotation.PassToken;
import com.template.api.SmartQrcodeControllerAPI;
import com.template.common.utils.TimeExchange;
import com.template.model.enumModel.eQrcodeType;
import com.template.model.pojo.SmartUser;
import com.template.model.pojo.SmartVisitor;
import com.template.model.result.CommonResult;
import com.template.model.vo.BaseImageVo;
import com.template.model.vo.QrcodeImageVo;
import com.template.services.SmartUserService;
import com.template.services.SmartVisitorService;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@DESRespondSecret
public class SmartQrcodeController implements SmartQrcodeControllerAPI {

    @Autowired
    private SmartUserService smartUserService;

    @Autowired
    private SmartVisitorService smartVisitorService;

    @Override
    @DESRespondSecret(validated = true)
    public CommonResult generateQrcode(int userId) {
        //根据user获取信息
       SmartUser user = smartUserService.getSmartById(userId);
       if(user==null){

          return   CommonResult.fail("用户信息无效，无法生成二维码");
       }
        //生成Json对象输出二维码字符串
        QrcodeImageVo qiv = new QrcodeImageVo();
        qiv.setId(user.getId());
        qiv.setType(eQrcodeType.Identity.getValue());
        qiv.setPhone(user.getPhone());
        qiv.setTimestamp(TimeExchange.getTime());
        // The QR text is this object's JSON, holding the id, the type value, the phone and the
        // time.
        String qrStr = JSON.toJSONString(qiv);
        BaseImageVo result = new BaseImageVo();
        result.setQrcode(qrStr);
        return CommonResult.ok(result);
    }

    @Override
    @PassToken
    @DESRespondSecret(validated = true)
    public CommonResult visitorQrcode(String visitorId) {
        //校验访客id有效性
        if(visitorId==null){
            return CommonResult.fail("访客code不能为空");
        }
        //根据访客id查询时效性
         SmartVisitor visitor =smartVisitorService.querySmartVisitorByCode(visitorId);
         if(visitor==null){
             return CommonResult.fail("访客数据无效，无法生成二维码");
         }
         //当前时间没超过用户来访时间
         if(visitor.getVisitorTime().after(new Date())){

             return CommonResult.fail("未到来访时间，无法生成二维码");

         }
         //当前时间是否已经超过来访截止时间
         if(visitor.getVisitorDeadline().before(new Date())){
             return CommonResult.fail("访客时间已失效，无法生成二维码");
         }

         //处理数据，生成二维码
         QrcodeImageVo qiv = new QrcodeImageVo();
         qiv.setId(visitor.getId());
         qiv.setType(eQrcodeType.Visitor.getValue());
         // The phone comes from the visitor record's user phone, and the type marks this as a
         // visitor code rather than an identity code.
         qiv.setPhone(visitor.getUserPhone());
         qiv.setTimestamp(TimeExchange.getTime());
         String qrStr = JSON.toJSONString(qiv);
         BaseImageVo result = new BaseImageVo();
         result.setQrcode(qrStr);
         return CommonResult.ok(result);
    }


}

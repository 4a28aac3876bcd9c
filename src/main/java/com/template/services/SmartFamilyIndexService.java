/*
 * Declares lookups and deletes for SmartFamilyIndex rows keyed by phone and card number, on top of
 * IService's generic CRUD.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartFamilyIndex;

import java.util.List;

public interface SmartFamilyIndexService  extends IService<SmartFamilyIndex> {
    SmartFamilyIndex queryFamilyByPhoneCardNo(String phone, String cardNo);

    List<SmartFamilyIndex> querySmartFamilyByCardNo(String cardNo);

    int deleteSmartFamilyByPhone(String phone);

    int deleteSmartFamilyByCardNo(String cardNo);
}

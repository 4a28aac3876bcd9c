/*
 * Service contract for visitors: generic IService CRUD plus a lookup of one visitor by its code.
 */
package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartVisitor;

public interface SmartVisitorService extends IService<SmartVisitor> {
    /**
     * 根据访客code查询
     *
     * @param code
     * @return
     */
    SmartVisitor querySmartVisitorByCode(String code);
}

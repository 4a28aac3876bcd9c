/*
 * Declares the HTTP contract for departments under /smartDepartment, and Spring MVC applies these
 * mappings to the implementing controller. Create and update take validated JSON bodies. A
 * BindingResult follows each body, so validation failures reach the method instead of raising an
 * exception. Paging, delete and both tree queries take plain request parameters.
 */
package com.template.api;

import com.template.model.request.insertDepartmentRequest;
import com.template.model.request.updateDepartmentRequest;
import com.template.model.result.CommonResult;

import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 部门接口
 */
@RequestMapping("/smartDepartment")
public interface SmartDepartmentControllerAPI {

    @PostMapping("/insertSmartDepartment")
    CommonResult insertSmartDepartment(@RequestBody @Validated insertDepartmentRequest smartDepartment, BindingResult bindingResult) throws Exception;

    @PostMapping("/updateSmartDepartmentById")
    CommonResult updateSmartDepartmentById(@RequestBody @Validated updateDepartmentRequest smartDepartment, BindingResult bindingResult) throws Exception;

    /**
     * currentPage counts from 1: with three rows and pageCount 2, page 2 returns one record. name
     * optionally narrows the rows.
     */
    @GetMapping("/queryPageSmartDepartments")
    CommonResult queryPageSmartDepartments(@RequestParam("currentPage") int currentPage, @RequestParam("pageCount") int pageCount, @RequestParam(value = "name", required = false) String name);

    @PostMapping("/deleteSmartDepartmentById")
    CommonResult deleteSmartDepartmentById(@RequestParam("id") int id);

    /**
     * Both tree queries require the userhead header, which carries the encrypted user id; without
     * it Spring rejects the request before the method runs.
     */
    @GetMapping("/queryDepartmentTree")
    CommonResult queryDepartmentTree(@RequestParam(value = "name", required = false) String name, @RequestHeader("userhead") String userhead);

    @GetMapping("/queryAllDepartmentTree")
    CommonResult queryAllDepartmentTree(@RequestParam(value = "name", required = false) String name, @RequestHeader("userhead") String userhead);
}

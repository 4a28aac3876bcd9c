package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartDepartment;
import com.template.model.result.PageUtils;

import java.util.List;

/**
 * Extends IService, so the generic MyBatis-Plus CRUD methods sit alongside the ones declared here.
 */
public interface SmartDepartmentService extends IService<SmartDepartment> {
    /**
     * 添加部门
     *
     * @param smartDepartment
     * @return
     */
    int insertSmartDepartment(SmartDepartment smartDepartment);

    /**
     * 修改部门
     * @param smartDepartment
     * @return
     */
    int updateSmartDepartment(SmartDepartment smartDepartment);

    /**
     * 查询部门
     *
     * @param page
     * @param limit
     * @param deptName
     * @return
     */
    PageUtils<SmartDepartment> queryPageSmartDepartments(int page, int limit,String deptName);

    /**
     * 删除部门
     *
     * @param departmentId
     * @return
     */
    int deleteSmartDepartmentById(int departmentId);

    /**
     * 根据id查询
     * @param departmentId
     * @return
     */
    SmartDepartment getSmartById(int departmentId);

    /**
     * 根据Name查询
     * @param name
     * @return
     */
    SmartDepartment getSmartByName(String name);

    /**
     * Overload of the lookup above that also takes parentId.
     */
    SmartDepartment getSmartByName(String name,Integer parentId);

    /**
     * Returns every match as a list, where getSmartByName yields a single department.
     */
    List<SmartDepartment> getSmartsByName(String deptName);

    /**
     * 按部门名称查询数据
     *
     * @param deptName
     * @return
     */
    int existDataByName(String deptName);

}

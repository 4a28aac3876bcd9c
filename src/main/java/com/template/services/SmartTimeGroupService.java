package com.template.services;

import com.baomidou.mybatisplus.extension.service.IService;
import com.template.model.pojo.SmartTimeGroup;

import java.util.List;

/**
 * Batch insert and update take whole lists and report one boolean for the batch, while batch
 * delete returns an int.
 */
public interface SmartTimeGroupService extends IService<SmartTimeGroup> {
    /**
     * 添加时间组
     *
     * @param smartTimeGroup
     * @return
     */
    boolean insertSmartTimeGroups(List<SmartTimeGroup> smartTimeGroup);

    /**
     * 修改时间组
     *
     * @param smartTimeGroup
     * @return
     */
    boolean updateSmartTimeGroups(List<SmartTimeGroup> smartTimeGroup);

    /**
     * 查询时间组
     *
     * @return
     */
    List<SmartTimeGroup> queryTimeGroups();

    /**
     * 根据id查询时间组
     *
     * @param id
     * @return
     */
    SmartTimeGroup queryTimeGroupById(Integer id);

    /**
     * 根据时间组名称查询
     *
     * @param groupName
     * @return
     */
    SmartTimeGroup queryTimeGroupByName(String groupName);

    /**
     * 批量删除时间组
     *
     * @param ids
     * @return
     */
    int deletedTimeGroupByIds(List<Integer> ids);
}

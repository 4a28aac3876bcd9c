/*
 * Adds custom user queries to the generic MyBatis-Plus CRUD for SmartUser. The pagination
 * interceptor pages any method whose first argument is a Page and fills in the total and page
 * count on the returned IPage. The other methods return plain lists or one row. Each @Param name
 * is the key the SQL statements use to reach that argument, so renaming one breaks the binding.
 */
package com.template.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.template.model.dto.WarningUserDto;
import com.template.model.pojo.SmartUser;
import com.template.model.vo.AffiliateParentVo;
import com.template.model.vo.AffiliateUserVo;
import com.template.model.vo.GradeVo;
import com.template.model.vo.SmartStudentVo;
import com.template.model.vo.SmartUserVo;
import com.template.model.vo.UserDeleteVo;
import com.template.model.vo.UserVo;
import com.template.model.vo.deleteUserVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 自定义查询的 SQL 不在本工程中
 */
@Repository
public interface SmartUserMapper extends BaseMapper<SmartUser> {

    IPage<UserVo> querySmartUserPages(Page<UserVo> page, @Param("departmentIds") List<Integer> departmentIds, @Param("name") String name);

    IPage<GradeVo> querySmartSecordPage(Page<GradeVo> page, @Param("name") String name, @Param("userId") Integer userId);

    /**
     * Unpaged counterpart of querySmartUserPages: it takes the same departmentIds and name
     * arguments but returns whole SmartUser rows.
     */
    List<SmartUser> querySmartUsers(@Param("departmentIds") List<Integer> departmentIds, @Param("name") String name);

    List<SmartUser> getAffiliateList(@Param("id") Integer id);

    List<AffiliateUserVo> queryAffiliateUserById(@Param("id") Integer id);

    IPage<WarningUserDto> warningUserList(Page<UserVo> page, @Param("name") String name);

    List<WarningUserDto> warningPushList();

    List<AffiliateParentVo> queryAffiliateParents(@Param("userId") Integer userId);

    SmartUserVo querySmartUserById(@Param("id") Integer id);

    /**
     * Returns the row count the batch delete reports; the argument is bound under the name list.
     */
    int deleteUserBatch(@Param("list") List<deleteUserVo> list);

    IPage<UserDeleteVo> queryUserDeletePage(Page<UserDeleteVo> page);

    SmartStudentVo querySmartStudentById(@Param("userId") Integer userId);
}

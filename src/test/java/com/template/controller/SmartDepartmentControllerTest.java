/*
 * Exercises the department endpoints end to end through MockMvc with the test profile, while a
 * local PlatformStub server receives the calls meant for the external platform. Before the context
 * starts, platformUrl points control.url at the stub's port, so inserts and updates reach it and
 * tests can inspect its departments map. Helpers create departments through the API or straight
 * through the mapper, and build an encrypted userhead for a fresh user with an optional authority
 * row. @Transactional rolls back each test's database writes, but the static stub is not reset by
 * that rollback.
 */
package com.template.controller;

import com.template.common.utils.AesTestOne;
import com.template.common.utils.AesUtils;
import com.template.mapper.SmartAuthorityMapper;
import com.template.mapper.SmartDepartmentMapper;
import com.template.mapper.SmartUserMapper;
import com.template.model.pojo.SmartAuthority;
import com.template.model.pojo.SmartDepartment;
import com.template.model.pojo.SmartUser;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

import platform.PlatformStub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
@Transactional
class SmartDepartmentControllerTest {

    /**
     * Static because platformUrl, a static method, must create the stub before the Spring context
     * exists. Tests read its departments map, keyed by platform department number, to see the
     * names the app sent.
     */
    static PlatformStub platform;

    @DynamicPropertySource
    static void platformUrl(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 and the app credentials go to the stub's constructor, and the URL below is built
        // from whatever port() then reports.
        platform = new PlatformStub(0, "smartaccess", "school001", "0123456789abcdef");
        // The supplier builds the base URL with a trailing slash, the same form the control.url
        // setting uses.
        registry.add("control.url", () -> "http://localhost:" + platform.port() + "/");
    }

    @Autowired
    MockMvc mvc;
    @Autowired
    SmartDepartmentMapper departmentMapper;
    @Autowired
    SmartUserMapper userMapper;
    @Autowired
    SmartAuthorityMapper authorityMapper;

    /**
     * Builds the JSON body by string concatenation, so names must not contain quotes or
     * backslashes. Each test asserts on the returned actions.
     */
    ResultActions insert(String name, int parentId) throws Exception {
        return mvc.perform(post("/smartDepartment/insertSmartDepartment").contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"" + name + "\",\"parentId\":" + parentId + "}"));
    }

    /**
     * Creates a top-level department through the API, so it also gets a platform number, then
     * finds it by name among all rows. If the insert was refused, get() throws and the test fails
     * early.
     */
    SmartDepartment department(String name) throws Exception {
        insert(name, 0);
        return departmentMapper.selectList(null).stream().filter(d -> d.getName().equals(name)).findFirst().get();
    }

    /**
     * Inserts straight through the mapper, so neither the API nor the platform is involved and
     * bsDepartmentNo stays unset. The insert fills d's id, which later child() calls and
     * userhead() rely on.
     */
    SmartDepartment child(String name, SmartDepartment parent) {
        SmartDepartment d = new SmartDepartment();
        d.setName(name);
        d.setParentId(parent.getId());
        departmentMapper.insert(d);
        return d;
    }

    /**
     * Creates a user and, when view is non-null, an authority row with the given view and manage
     * lists. It then returns the user's id encrypted with the userhead key, the value the tree
     * endpoints read from the header. Passing null for view gives a user with no authority row at
     * all.
     */
    String userhead(String view, String manage) throws Exception {
        SmartUser user = new SmartUser();
        user.setName("张老师");
        userMapper.insert(user);
        if (view != null) {
            SmartAuthority authority = new SmartAuthority();
            authority.setUserId(user.getId());
            authority.setDepartmentView(view);
            authority.setDepartmentManage(manage);
            authorityMapper.insert(authority);
        }
        return AesTestOne.encrypt(String.valueOf(user.getId()), AesUtils.KEY);
    }

    /**
     * A successful insert answers code 200 with 添加成功, and the stored bsDepartmentNo must map to
     * the same name on the stub. get(0) relies on the table holding no other department.
     */
    @Test
    void insertStoresTheNumberThePlatformAssigned() throws Exception {
        insert("信息学院", 0).andExpect(jsonPath("$.code").value(200)).andExpect(jsonPath("$.data").value("添加成功"));
        SmartDepartment saved = departmentMapper.selectList(null).get(0);
        assertEquals("信息学院", saved.getName());
        assertEquals("信息学院", platform.departments.get(saved.getBsDepartmentNo()));
    }

    /**
     * Renaming must change the name in the database, keep the platform number, and send the new
     * name to the stub under that same number.
     */
    @Test
    void updateRenamesInDatabaseAndOnPlatform() throws Exception {
        SmartDepartment d = department("旧名称");
        mvc.perform(post("/smartDepartment/updateSmartDepartmentById").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + d.getId() + ",\"name\":\"新名称\",\"parentId\":0}"))
                .andExpect(jsonPath("$.data").value("修改成功"));
        SmartDepartment updated = departmentMapper.selectById(d.getId());
        assertEquals("新名称", updated.getName());
        assertEquals(d.getBsDepartmentNo(), updated.getBsDepartmentNo());
        assertEquals("新名称", platform.departments.get(d.getBsDepartmentNo()));
    }

    /**
     * With three departments and page size 2, page 2 holds the single leftover row while total
     * stays 3. The name filter 二 then narrows total to 1.
     */
    @Test
    void pageGivesTheAskedPageAndTotal() throws Exception {
        department("一");
        department("二");
        department("三");
        mvc.perform(get("/smartDepartment/queryPageSmartDepartments").param("currentPage", "2").param("pageCount", "2"))
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.currentPage").value(2))
                .andExpect(jsonPath("$.data.records", hasSize(1)));
        mvc.perform(get("/smartDepartment/queryPageSmartDepartments").param("currentPage", "1").param("pageCount", "2").param("name", "二"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].name").value("二"));
    }

    /**
     * Deletion answers 删除成功, after which selectById returns null for that id.
     */
    @Test
    void deleteRemovesTheDepartment() throws Exception {
        SmartDepartment d = department("待删除");
        mvc.perform(post("/smartDepartment/deleteSmartDepartmentById").param("id", d.getId().toString()))
                .andExpect(jsonPath("$.data").value("删除成功"));
        assertNull(departmentMapper.selectById(d.getId()));
    }

    /**
     * Builds 学校 with the children 教务处 (which holds 教务一科), 财务处 and 后勤处. The user may only view 教务一科
     * and only manage 财务处. The expected tree keeps the ancestors of permitted departments: one
     * root with two children, where 教务处 appears with isManage 0 only to reach 教务一科, 财务处 carries
     * isManage 1, and 后勤处 is left out.
     */
    @Test
    void treeByAuthorityShowsOnlyPermittedDepartments() throws Exception {
        SmartDepartment school = department("学校");
        SmartDepartment office = child("教务处", school);
        SmartDepartment section = child("教务一科", office);
        SmartDepartment finance = child("财务处", school);
        child("后勤处", school);
        String userhead = userhead(section.getId().toString(), finance.getId().toString());
        mvc.perform(get("/smartDepartment/queryDepartmentTree").header("userhead", userhead))
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].children", hasSize(2)))
                .andExpect(jsonPath("$.data[0].children[0].name").value("教务处"))
                .andExpect(jsonPath("$.data[0].children[0].isManage").value(0))
                .andExpect(jsonPath("$.data[0].children[0].children[0].name").value("教务一科"))
                .andExpect(jsonPath("$.data[0].children[1].name").value("财务处"))
                .andExpect(jsonPath("$.data[0].children[1].isManage").value(1));
    }

    /**
     * Without a name the whole tree comes back nested as stored, even for a user with no authority
     * row. With name 教务 the answer is instead a flat list of the two matches, 教务处 and 教务一科, with
     * no nested children.
     */
    @Test
    void wholeTreeNestsChildrenAndNameGivesFlatMatches() throws Exception {
        SmartDepartment school = department("学校");
        SmartDepartment office = child("教务处", school);
        child("教务一科", office);
        child("后勤处", school);
        String userhead = userhead(null, null);
        mvc.perform(get("/smartDepartment/queryAllDepartmentTree").header("userhead", userhead))
                .andExpect(jsonPath("$.data", hasSize(1)))
                .andExpect(jsonPath("$.data[0].children", hasSize(2)))
                .andExpect(jsonPath("$.data[0].children[0].children[0].name").value("教务一科"));
        mvc.perform(get("/smartDepartment/queryAllDepartmentTree").param("name", "教务").header("userhead", userhead))
                .andExpect(jsonPath("$.data", hasSize(2)))
                .andExpect(jsonPath("$.data[1].name").value("教务一科"))
                .andExpect(jsonPath("$.data[1].children").doesNotExist());
    }

    /**
     * Checks four refusals. A duplicate name gives code 500 with a message containing 已存在, and a
     * space-only name fails validation. Updating or deleting an id 100 past the real one reports
     * that the record is missing. The final count of 1 shows that no refused call added or removed
     * a row.
     */
    @Test
    void insertAndUpdateRejectInvalidInput() throws Exception {
        SmartDepartment d = department("信息学院");
        insert("信息学院", 0).andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.message", containsString("已存在")));
        insert(" ", 0).andExpect(jsonPath("$.message").value("部门名称不能为空"));
        mvc.perform(post("/smartDepartment/updateSmartDepartmentById").contentType(MediaType.APPLICATION_JSON)
                .content("{\"id\":" + (d.getId() + 100) + ",\"name\":\"新名称\",\"parentId\":0}"))
                .andExpect(jsonPath("$.message").value("部门数据无效，修改失败"));
        mvc.perform(post("/smartDepartment/deleteSmartDepartmentById").param("id", String.valueOf(d.getId() + 100)))
                .andExpect(jsonPath("$.message").value("当前数据不存在，删除失败！"));
        assertEquals(1, departmentMapper.selectCount(null));
    }

    /**
     * 999999 decrypts correctly but has no user row, so both tree endpoints answer 用户信息不合法. A real
     * user with no authority row is refused with 权限不足 only by the filtered tree, since the
     * previous test shows queryAllDepartmentTree serving such a user.
     */
    @Test
    void treeRejectsUnknownUserAndUserWithoutAuthority() throws Exception {
        String unknown = AesTestOne.encrypt("999999", AesUtils.KEY);
        mvc.perform(get("/smartDepartment/queryDepartmentTree").header("userhead", unknown))
                .andExpect(jsonPath("$.message").value("用户信息不合法，无法查看"));
        mvc.perform(get("/smartDepartment/queryAllDepartmentTree").header("userhead", unknown))
                .andExpect(jsonPath("$.message").value("用户信息不合法，无法查看"));
        mvc.perform(get("/smartDepartment/queryDepartmentTree").header("userhead", userhead(null, null)))
                .andExpect(jsonPath("$.message").value("当前用户权限不足，无法查看对应部门数据"));
    }
}

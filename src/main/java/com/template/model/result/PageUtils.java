/*
 * Flattens a MyBatis-Plus IPage into plain fields for JSON. With 3 rows and size 2, total is 3 and
 * pages is 2, and page 2 holds 1 record.
 */
package com.template.model.result;

import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class PageUtils<T> {
    private List<T> records;
    private long total;
    private long pageSize;
    private long currentPage;
    private long pages;

    public PageUtils(IPage<T> page) {
        this.records = page.getRecords();
        this.total = page.getTotal();
        this.pageSize = page.getSize();
        this.currentPage = page.getCurrent();
        this.pages = page.getPages();
    }
}

/*
 * Pages a SQL query: query counts every row of the given SQL, then fetches one slice into list.
 */
package com.we.core.db.page;

import java.util.List;
import java.util.stream.Stream;

import lombok.Data;
import org.springframework.jdbc.core.JdbcTemplate;

@Data
public class Page {

    private int pageNumber = 1;
    private int pageSize = 10;
    private long total;
    private List<?> list;

    public Page query(JdbcTemplate jdbcTemplate, String sql, Object... args) {
        total = jdbcTemplate.queryForObject("select count(*) from (" + sql + ")", Long.class, args);
        // Offset is (pageNumber - 1) * pageSize, e.g. page 3 of size 10 skips 20 rows.
        list = jdbcTemplate.queryForList(sql + " limit ? offset ?",
                Stream.concat(Stream.of(args), Stream.of(pageSize, (pageNumber - 1) * pageSize)).toArray());
        return this;
    }
}

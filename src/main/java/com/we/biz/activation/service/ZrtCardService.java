/*
 * Implements both card interfaces with plain SQL on one injected JdbcTemplate: imports, bulk
 * creation, lookups, activation and paged listings. Paged methods pass SQL and arguments to
 * Page.query, which counts and slices rows; a null filter argument disables its condition through
 * coalesce.
 */
package com.we.biz.activation.service;

import com.we.base.activation.param.CardSearchParam;
import com.we.base.activation.service.IZrtCardBaseService;
import com.we.core.db.page.Page;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class ZrtCardService implements IZrtCardBaseService, IZrtCardBizService {

    /**
     * Appended to paged queries and binds their last two arguments; a null start or end bound
     * equals create_time itself, so it stops limiting the range.
     */
    private static final String TIME_RANGE = " and create_time between coalesce(?, create_time) and coalesce(?, create_time) order by id";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    public Object getActiveCard(CardSearchParam param) {
        return jdbcTemplate.queryForList("select * from zrt_card where card = ? and mac_code is not null", param.getCard());
    }

    public Object getActiveCardMore(CardSearchParam param) {
        // Imported lines with an empty second field get a null MAC code, so they match here
        // instead of getActiveCard.
        return jdbcTemplate.queryForList("select * from zrt_card where card = ? and mac_code is null", param.getCard());
    }

    public int updateActiveStatus(String macCode) {
        // Returns the changed row count; a null macCode matches no row, giving 0.
        return jdbcTemplate.update("update zrt_card set active_status = 1 where mac_code = ?", macCode);
    }

    public int updateCodeStatus(String activeCode) {
        return jdbcTemplate.update("update zrt_card set active_status = 1 where card = ?", activeCode);
    }

    public int openCardToSchool(long schoolId, int number) {
        // system_range(1, number) yields number rows, so e.g. 3 inserts three cards with random
        // values.
        return jdbcTemplate.update("insert into zrt_card (card, school_id) select random_uuid(), ? from system_range(1, ?)", schoolId, number);
    }

    public Page getActiveCodeStatistcs(Page page, String areaCode, String filterKey) {
        // The left join keeps schools without cards at total 0; the case yields null for inactive
        // cards, so actived counts status 1 only.
        return page.query(jdbcTemplate, "select s.*, count(c.id) total, count(case c.active_status when 1 then 1 end) actived"
                + " from school s left join zrt_card c on c.school_id = s.id where s.area_code = coalesce(?, s.area_code)"
                + " and s.name like concat('%', ?, '%') group by s.id order by s.id", areaCode, filterKey);
    }

    public Object getPlateType(long schoolId) {
        return jdbcTemplate.queryForList("select distinct plate_type from zrt_card where school_id = ?", String.class, schoolId);
    }

    public int activeCodeImport(HttpServletRequest request) throws IOException {
        // Each line inserts one row; limit -1 keeps trailing empty fields, so "V2,,2," gives four
        // values, the empty MAC becomes null and the plate type stays empty; the inserted counts
        // are summed.
        return request.getReader().lines().mapToInt(line -> jdbcTemplate.update(
                "insert into zrt_card (card, mac_code, school_id, plate_type) values (?, nullif(?, ''), ?, ?)", (Object[]) line.split(",", -1))).sum();
    }

    public Page getActiveCodePage(Page page, int activeStatus, String startTime, String endTime) {
        return page.query(jdbcTemplate, "select * from zrt_card where active_status = ?" + TIME_RANGE, activeStatus, startTime, endTime);
    }

    public Page getSchoolActivedCode(Page page, long schoolId, String plateType, int activeStatus, String startTime, String endTime) {
        return page.query(jdbcTemplate, "select * from zrt_card where school_id = ? and plate_type = coalesce(?, plate_type) and active_status = ?"
                + TIME_RANGE, schoolId, plateType, activeStatus, startTime, endTime);
    }
}

/*
 * Drives the card endpoints through MockMvc in one ordered test, where each request relies on rows
 * left by earlier ones. After import, activating M1 and V1 gives school 1 two active cards, and
 * opening three cards for school 2 adds inactive rows, so status 0 counts V2 plus those three: 4.
 */
package com.we.base.activation.web;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

@SpringBootTest
@AutoConfigureMockMvc
class ZrtCardControllerTest {

    @Autowired
    private MockMvc mockMvc;

    private ResultActions get(String job) throws Exception {
        return mockMvc.perform(MockMvcRequestBuilders.get("/activation/card/" + job));
    }

    /**
     * Sends the body as JSON even for the CSV import, which reads raw text lines.
     */
    private ResultActions post(String job, String body) throws Exception {
        return mockMvc.perform(MockMvcRequestBuilders.post("/activation/card/" + job).contentType("application/json").content(body));
    }

    @Test
    void jobs() throws Exception {
        // Three comma-separated lines insert three rows; the response is the summed insert count.
        post("active-card-import", "P1,M1,1,math\nV1,,1,art\nV2,,2,").andExpect(content().string("3"));
        // Result rows are maps keyed by upper-case column labels.
        post("get-active-card", "{\"card\":\"P1\"}").andExpect(jsonPath("$[0].MAC_CODE").value("M1"));
        // V1's empty MAC field was stored as null, so it only matches get-active-card-more.
        post("get-active-card", "{\"card\":\"V1\"}").andExpect(content().string("[]"));
        post("get-active-card-more", "{\"card\":\"V1\"}").andExpect(jsonPath("$[0].SCHOOL_ID").value(1));
        get("update-active-status?macCode=M1").andExpect(content().string("1"));
        get("update-active-status").andExpect(content().string("0"));
        get("update-code-status?activeCode=V1").andExpect(content().string("1"));
        get("open-card-to-school?schoolId=2&number=3").andExpect(content().string("3"));
        get("get-plate-type?schoolId=2").andExpect(content().string("[\"\"]"));
        get("get-active-code-statistcs?areaCode=110000&pageSize=1").andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.list[0].ACTIVED").value(2));
        get("get-active-code-page?activeStatus=0&startTime=2000-01-01").andExpect(jsonPath("$.total").value(4));
        get("get-school-active-code?schoolId=1&activeStatus=1&endTime=2000-01-01").andExpect(jsonPath("$.total").value(0));
    }
}

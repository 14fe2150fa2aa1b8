/*
 * Carries the card value used to look up matching cards.
 */
package com.we.base.activation.param;

import lombok.Data;

@Data
public class CardSearchParam {

    private String card;
}

/*
 * Marker annotation declaring no elements, so it carries no values.
 */
package com.we.core.web.annotation;

public @interface Pagination {
}

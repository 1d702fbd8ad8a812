/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.example.jingw.jingweirecyle.event;

public class RefreshEventBean {
}

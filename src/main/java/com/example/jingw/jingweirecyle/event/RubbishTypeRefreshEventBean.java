/*
 * Event object with no fields; only its type carries meaning.
 */
package com.example.jingw.jingweirecyle.event;

public class RubbishTypeRefreshEventBean {
}

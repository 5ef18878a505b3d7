/*
 * Names a reply type that adds no fields or methods to common_bean.
 */
package com.rendador;

public class lingqu_ai_bean extends common_bean {
}

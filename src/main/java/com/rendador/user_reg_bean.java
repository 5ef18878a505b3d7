/*
 * Declares no members of its own, so it carries only what common_bean defines.
 */
package com.rendador;

public class user_reg_bean extends common_bean {
}

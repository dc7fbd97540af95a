package com.cynemex.ai33.net.common.vo;

/**
 * Answer of a password reset by payment order.
 */
public class FindUserPasswordByOrderVO {
}

/*
 * Standard and URL-safe Base64 alphabets; the second uses - and _ instead of + and /.
 */
package rg

internal val BASE64 =
        i_2.d.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a

internal val BASE64_URL = i_2.d.c("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")

/*
 * Builds an AdError2 from code 10001 alone, leaving every other argument to its defaults.
 */
package ads.core

class UnknownAdError : AdError2(10001)

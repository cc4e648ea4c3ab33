/*
 * Declares WordPracticeActivity as an empty class with no body or supertype.
 */
package com.peltetix.module_dazi.activity

class WordPracticeActivity

package com.baidu.tiebasdk;

public final class R {
    
}

package com.cynera.lifesciences.healthmetricconnect.data.health

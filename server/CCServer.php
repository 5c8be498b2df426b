{"settings": {"loanSettings": {"rateTable": {"rate1": 435, "rate2": 475, "rate3": 475, "rate4": 475, "rate5": 475}}},
 "configData": {"calcConfig": {"recommendSettings": {"show": true, "url": "http://127.0.0.1:8000/help.html"}}}}

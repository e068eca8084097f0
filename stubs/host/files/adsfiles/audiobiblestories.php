{"status":true,"app":{"is_ads":true,"ads":{"url":"http://127.0.0.1/app/stand-in","title":"Stand-in ad","img":"http://127.0.0.1/app/stand-in.png"}}}

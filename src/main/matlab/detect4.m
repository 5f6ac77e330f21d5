function water = detect4(image)
% DETECT4 Share of an image's pixels that show water.
%   WATER = DETECT4(IMAGE) takes an image file's name or an RGB array
%   (rows x columns x 3) and returns the share of its pixels, from 0 to 1,
%   whose blue value is greater than both their red and their green.
if ischar(image)
    image = imread(image);
end
image = double(image);
water = image(:,:,3) > image(:,:,1) & image(:,:,3) > image(:,:,2);
water = mean(water(:));
